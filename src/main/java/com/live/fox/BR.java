// App-side generated class (written by the data-binding compiler in real builds): the ids of the
// binding variables, as the bindings use them.
package com.live.fox;

/**
 * The ids skip 2, 3 and 5, and DataBinderMapperImpl's name table has null at those places.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int v = 4;
    public static final int viewModel = 6;
}
