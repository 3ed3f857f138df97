/*
 * Subclasses FileProvider unchanged, so it behaves exactly as FileProvider under its own class
 * name.
 */
package com.belmero.ertugruldrama;

import androidx.core.content.FileProvider;

public class provider extends FileProvider {
}
