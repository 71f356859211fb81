/*
 * Declares an empty class with no fields, methods or behavior of its own.
 */
package com.lanvovo.dashi.fm.program.page.model

class PageModelPlaceholder
