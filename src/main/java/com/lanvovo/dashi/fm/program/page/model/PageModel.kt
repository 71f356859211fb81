/*
 * Declares an empty page model class with no fields or methods.
 */
package com.lanvovo.dashi.fm.program.page.model

class PageModel {
}
