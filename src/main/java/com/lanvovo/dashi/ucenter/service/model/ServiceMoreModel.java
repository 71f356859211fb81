/*
 * Serializable wrapper around one list of IMServerCardModel entries, which the constructor
 * supplies and a setter can replace.
 */
package com.lanvovo.dashi.ucenter.service.model;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 更多服务
 */
public class ServiceMoreModel implements Serializable {
  private static final long serialVersionUID = 5291816671641813457L;

  /**
   * The field is package-private, and the list reference is stored and returned as is, so callers
   * share the same list object.
   */
  List<IMServerCardModel> hotServerList;


  public ServiceMoreModel(
      List<IMServerCardModel> hotServerList) {
    this.hotServerList = hotServerList;
  }

  public List<IMServerCardModel> getHotServerList() {
    return hotServerList;
  }

  public void setHotServerList(
      List<IMServerCardModel> hotServerList) {
    this.hotServerList = hotServerList;
  }
}
