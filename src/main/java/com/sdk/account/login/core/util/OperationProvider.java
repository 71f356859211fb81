package com.sdk.account.login.core.util;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class OperationProvider {

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static TreeMap jsonToTree(String jsonStr){
		JSONObject obj;
		try {
			obj = new JSONObject(jsonStr);
			TreeMap map = new TreeMap();
			Iterator nameItr = obj.keys();
			while (nameItr.hasNext()) {
				String who = (String) nameItr.next();
				map.put(who, obj.getString(who));
			}
			return map;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static String buildQueryString(String jsonObject , String join){
		boolean isfirst = true;
		java.lang.StringBuffer str = new java.lang.StringBuffer();
		try{
			JSONObject oo = new JSONObject(jsonObject);
			jsonObject = oo.toString();
			TreeMap sorted = jsonToTree(jsonObject);
			Iterator<Map.Entry> it = sorted.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry entry = it.next();
				String key = (String) entry.getKey();
				str.append((isfirst)?"":join);
				str.append(key)
				.append("=");
				str.append((entry.getValue()) == null ? "" : entry.getValue()); 
				isfirst = false;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return str.toString();
	}
	
	
}
