// Stand-in for hjq Toast's style (com.hjq.toast), which no registry serves.
package com.hjq.toast;

/**
 * Only gravity here; the library's style also gives offsets and the view.
 */
public interface IToastStyle {
    int getGravity();
}
