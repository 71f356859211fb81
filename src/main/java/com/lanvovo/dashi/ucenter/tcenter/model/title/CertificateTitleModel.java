/*
 * A serializable type with no fields, only a fixed serialVersionUID and an empty constructor.
 */
package com.lanvovo.dashi.ucenter.tcenter.model.title;

import java.io.Serializable;

public class CertificateTitleModel implements Serializable {
    private static final long serialVersionUID = -82504232907488503L;

    public CertificateTitleModel() {
    }
}
