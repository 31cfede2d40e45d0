package unnamed;

import androidx.lifecycle.ViewModel;

/** A view model: androidx ViewModel. */
public abstract class ViewModelEntry extends ViewModel {
}
