// Stand-in for the portal host's Driver: a registered data source's driver, known by its hash code.
package com.lanvebex.catweb.databackend.dataType;

public class Driver {
}
