// Stand-in for AndroidAutoSize: the secondary units (pt, in, mm) a layout may use.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
