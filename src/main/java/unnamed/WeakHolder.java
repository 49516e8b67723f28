/*
 * Wraps a weak reference so holders never keep their referent alive; the getter returns null once
 * it is collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class WeakHolder<T> {
    private WeakReference<T> reference;

    public WeakHolder(T referent) {
        this.reference = new WeakReference(referent);
    }

    public T getReferent() {
        return this.reference.get();
    }

    public void setReferent(T referent) {
        this.reference = new WeakReference(referent);
    }

    public boolean isCleared() {
        return this.getReferent() == null;
    }

    public boolean refersTo(Object anObject) {
        Object referent = this.getReferent();
        // False when either side is null, so a cleared holder matches nothing.
        return referent != null && anObject != null && referent.equals(anObject);
    }
}
