/*
 * Callback through which both color adapters report the bead color that a user tapped.
 */
package com.raldador.xcpp.ui.tabmain.activity;

import com.raldador.xcpp.ui.tabmain.core.BeadColor;

interface ClickColorListener {
    void clickColor(BeadColor color);
}
