// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs); the served build needs the
// old support library. The button a callback is called for.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
