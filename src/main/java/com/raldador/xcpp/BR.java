package com.raldador.xcpp;

/**
 * Data-binding variable ids. viewModel is 1: the screens' initVariableId() return that number.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
