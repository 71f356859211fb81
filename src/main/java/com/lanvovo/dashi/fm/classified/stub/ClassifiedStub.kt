/*
 * Declares a bare class that has no members and no behavior.
 */
package com.lanvovo.dashi.fm.classified.stub

class ClassifiedStub
