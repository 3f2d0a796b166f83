/*
 * Seven distinct, consecutive int constants for list-load states; because each value is distinct,
 * an equality check or a switch can tell them apart.
 */
package com.example.jingw.jingweirecyle.data.constants;

public class STATUS {
    public static final int LOAD_LOADING = 2593;
    public static final int LOAD_ERROR = 2594;
    public static final int LOAD_EMPTY = 2595;
    public static final int LOAD_SUCCESS = 2596;
    public static final int LOAD_RELOAD_SUCCESS = 2597;
    public static final int LOAD_ALL = 2598;
    public static final int LOAD_COMPLETE = 2599;
}
