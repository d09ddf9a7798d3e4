package androidx.lifecycle;

/** The minified name of MutableLiveData in this code: l() sets, d() gets, f() observes. */
public class t_2<T> extends MutableLiveData<T> {
    public t_2() {
        super();
    }

    public void l(T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }

    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
