/*
 * Subclasses the AndroidX FileProvider unchanged, giving it its own class name.
 */
package com;

import androidx.core.content.FileProvider;

public class UmShareProvider extends FileProvider {
}
