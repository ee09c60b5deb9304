/*
 * Callback that hands a single HelpEntity to its receiver.
 */
package app.ui.dialog;

import com.syvivex.welfare.common.bean.HelpEntity;

public interface HelpEntityCallback {
    void onHelpEntity(HelpEntity helpEntity);
}
