/*
 * Defines a login callback that extends BaseCallback with one completion hook.
 */
package com.syvalor.shoppingguide.page.personal.login.callback;

import com.syvalor.shoppingguide.base.BaseCallback;

public interface LoginCallback extends BaseCallback {

    /**
     * Carries no result, so implementers must obtain login state elsewhere.
     */
    void onLoginFinished();
}
