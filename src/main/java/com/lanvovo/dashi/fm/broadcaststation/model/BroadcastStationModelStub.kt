/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.lanvovo.dashi.fm.broadcaststation.model

class BroadcastStationModelStub
