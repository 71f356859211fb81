/*
 * Declares an empty class with no properties, functions or behavior.
 */
package com.lanvovo.dashi.fm.common.model

class CommonModelExtraStub
