package app.di;

import zf.a_2;

/**
 * Declares no members. It only combines xf.b_2.b_3 with zf.a_2.
 */
public abstract class ViewInjector implements xf.b_2.b_3, a_2 {
}
