package app.collections;

import java.util.ArrayList;

import qg.a_2;
import rg.g_2;

/**
 * Shared stateless instance; each invoke call returns a new, empty ArrayList.
 */
public final class ArrayListFactory extends g_2 implements a_2 {
    public static final ArrayListFactory instance = new ArrayListFactory();

    @Override
    public Object invoke() {
        return new ArrayList();
    }

    public ArrayListFactory() {
        super(0);
    }
}
