package app.collections;

import java.util.ArrayList;

import qg.a_2;
import rg.g_2;

/**
 * Shared stateless instance; each invoke call returns a new, empty ArrayList.
 */
public final class ArrayListSupplier extends g_2 implements a_2 {
    public static final ArrayListSupplier instance = new ArrayListSupplier();

    @Override
    public Object invoke() {
        return new ArrayList();
    }

    public ArrayListSupplier() {
        super(0);
    }
}
