// Stand-in for the androidx.databinding runtime: the observable parent of every binding.
package androidx.databinding;

public class BaseObservable {

    /**
     * Tells observers that the property with this BR id changed. Nothing registers observers on
     * a binding in this app, so there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }
}
