package app.ui.dialog;

import androidx.lifecycle.ViewModel;

/**
 * Base of the ViewModels UIManager keeps for the whole process (UIManager.getAppViewModel).
 */
public class AppScopeViewModel extends ViewModel {
}
