package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model of the welfare page. The page is static, so it holds nothing yet.
 */
public class WelfareViewModel extends ViewModel {
}
