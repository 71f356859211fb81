package com.lanvovo.dashi.livestream.audioengine.config;

/**
 * Declares no methods; implementers owe nothing beyond the type.
 */
public interface AudioConfigView {

}
