/*
 * Models a tip with text content, a list of links and a list of ActionModel actions, each holding
 * a type, an action name, free-form JSON content and two dig-point strings. Gson's JsonElement is
 * not Serializable, so ActionModel writes its JSON content as a string in writeObject and parses
 * it back in readObject. This lets a Tip pass through Java serialization with that content intact.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class Tip
  implements Serializable
{
  private static final long serialVersionUID = -9060817558956236045L;
  private List<ActionModel> actions;
  private String content;
  private List<String> link;
  
  public List<ActionModel> getActions()
  {
    return this.actions;
  }
  
  public String getContent()
  {
    return this.content;
  }
  
  public List<String> getLink()
  {
    return this.link;
  }
  
  public void setActions(List<ActionModel> actions)
  {
    this.actions = actions;
  }
  
  public void setContent(String content)
  {
    this.content = content;
  }
  
  public void setLink(List<String> link)
  {
    this.link = link;
  }
  
  /**
   * A non-static inner class, so each instance holds a reference to its enclosing Tip, and Java
   * serialization writes that Tip along with it.
   */
  public class ActionModel
    implements Serializable
  {
    private static final long serialVersionUID = -6762247794252411882L;
    @Expose
    private String action;
    @SerializedName("actioncontent")
    @Expose
    private JsonElement actionContent;
    @SerializedName("dig_point_event")
    private String digPointEvent;
    @SerializedName("dig_point_label")
    private String digPointLabel;
    @Expose
    private String type;
    
    public ActionModel() {}
    
    public String getAction()
    {
      return this.action;
    }
    
    public JsonElement getActionContent()
    {
      return this.actionContent;
    }
    
    public String getDigPointEvent()
    {
      return this.digPointEvent;
    }
    
    public String getDigPointLabel()
    {
      return this.digPointLabel;
    }
    
    public String getType()
    {
      return this.type;
    }
    
    public void setAction(String action)
    {
      this.action = action;
    }
    
    public void setActionContent(JsonElement actionContent)
    {
      this.actionContent = actionContent;
    }
    
    public void setDigPointEvent(String digPointEvent)
    {
      this.digPointEvent = digPointEvent;
    }
    
    public void setDigPointLabel(String digPointLabel)
    {
      this.digPointLabel = digPointLabel;
    }
    
    public void setType(String type)
    {
      this.type = type;
    }
    
    private void writeObject(ObjectOutputStream out)
      throws IOException
    {
      // The field is nulled while defaultWriteObject runs, so the default mechanism does not try
      // to write the JsonElement. The finally block restores it even if writing throws.
      JsonElement content = this.actionContent;
      this.actionContent = null;
      try
      {
        out.defaultWriteObject();
      }
      finally
      {
        this.actionContent = content;
      }
      // Written after the default fields, so readObject must read it in that same order. A null
      // stays null; an object becomes text such as {"id":1}.
      out.writeObject(content == null ? null : content.toString());
    }
    
    private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException
    {
      in.defaultReadObject();
      String content = (String) in.readObject();
      // Reparses the text into a JsonElement. Malformed text makes the parser throw.
      this.actionContent = content == null ? null : new JsonParser().parse(content);
    }
  }
}
