/*
 * Creates a fragment by reflection through its public no-argument constructor, and rethrows any
 * reflection failure as an unchecked RuntimeException.
 */
package com.example.jingw.jingweirecyle.util;

import android.app.Fragment;

public class FragmentFactory {

    public static <T extends Fragment> T createFragment(Class<T> cls) {
        try {
            return cls.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
