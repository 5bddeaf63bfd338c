package com.raldador.xcpp.ui.tabmain.core;

/**
 * One bead colour of the palette: its colour, its name and the code printed on the bead box.
 */
public class BeadColor {
    public final int argb;
    public final String name;
    public final String code;

    public BeadColor(int argb, String name, String code) {
        this.argb = argb;
        this.name = name;
        this.code = code;
    }
}
