package com.zenleno

/**
 * Posted by the toolbar of the edit-profile screen; EditProfileFragment acts on the action.
 */
class EditProfileEvent(val action: Action) {
    enum class Action {
        ON_SAVE_CLICK
    }
}
