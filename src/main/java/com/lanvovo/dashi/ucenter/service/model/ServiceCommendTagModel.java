/*
 * Serializable class with no fields beyond its serialization version id.
 */
package com.lanvovo.dashi.ucenter.service.model;

import java.io.Serializable;

public class ServiceCommendTagModel implements Serializable{
    private static final long serialVersionUID = 8179940542647790593L;

}
