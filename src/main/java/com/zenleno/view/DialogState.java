/*
 * Two constants that tell loading modes apart; no behaviour is attached to them here.
 */
package com.zenleno.view;

public enum  DialogState {
    BACKGROUND_LOADING,
    MASK_LOADING
}
