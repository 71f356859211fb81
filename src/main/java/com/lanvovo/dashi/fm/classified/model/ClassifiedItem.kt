/*
 * Declares an empty model class with no fields or methods.
 */
package com.lanvovo.dashi.fm.classified.model

class ClassifiedItem {
}
