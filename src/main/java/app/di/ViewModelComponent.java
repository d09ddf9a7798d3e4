package app.di;

import zf.a_2;

/**
 * Declares no members. It only combines the four listed interfaces.
 */
public abstract class ViewModelComponent implements uf.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, a_2 {
}
