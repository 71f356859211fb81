/*
 * Only declares an empty class; it holds no state or logic.
 */
package com.lanvovo.dashi.fm.common.model

class CommonModelBaseStub
