package com.sdk.account.login.core.util;

import android.content.Context;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class PluginFiles {
	
	private static final String pluginDirSuffix = File.separator+
			new String(Codec.decodeText(""))
			+File.separator; 
	private static final String saveFileName = new String(Codec.decodeText(
			""));
	
	private static final String inputFilePath = new String(Codec.decodeText(""))
			+File.separator +
			new String(Codec.decodeText(""));
	
	private static final String dataFileName = new String(Codec.decodeText(
			""));
	
	private static DexClassLoader dexClassLoader = null;	
	
	private static String getPluginDir(Context context){
		return context.getFilesDir().getParent()+pluginDirSuffix;
	}
	
	public static void deleteInputFile(Context context){
		try{
			String filePath = getPluginDir(context)+inputFilePath;
			File file = new File(filePath);
			if(file.exists()){
				boolean result = file.delete();
				SdkLog.debug(("delete "+filePath+" result:"+result));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void deleteSavedFile(Context context){
		try{
			String filePath = getSavePath(context);
			FileUtil.delete(new File(filePath));
		}catch(Exception e){
		}
	}
	
	public static void saveBytes(Context context ,byte[] bytes){
		try{
			File parentDir = new File(getPluginDir(context));
			if(!parentDir.exists()){
				parentDir.mkdirs();
			}
			String path = getSavePath(context);
			File file = new File(path);
			if(file.exists()){
				file.delete();
			}
			file.createNewFile();
			FileUtil.writeBytes(bytes, path);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static InputStream openInputStream(Context context){
		try{
			String filePath = getPluginDir(context)+inputFilePath;
			File file = new File(filePath);
			if(file.exists()){
				SdkLog.debug("find:"+filePath);
				return new FileInputStream(file);
			}
		}catch(Exception e){
			e.printStackTrace();
		}		
		return null;
	}

	public static byte[] readStream(InputStream is){
		if(is == null) return null; 
		try {
			return FileUtil.readBytes(is);
		} catch (Exception e) {
			return null;
		}
	}
	
	public static boolean saveDecodedBytes(Context context ,byte[] bytes){
		try{
			// skip the 16-byte header; only a length rounded down to a multiple of 4 is decoded
			int l = (bytes.length-16) ;
			l = (l>>2)<<2;
			byte[] fb = new byte[l];
			byte[] db = new byte[bytes.length-16];
			
			for(int i=0;i<fb.length;i++){
				fb[i] = bytes[i+16];
			}
			for(int i=0;i<db.length;i++){
				db[i] = bytes[i+16];
			}
			
			byte[] decoded = Codec.decodeData(fb);
			
			for(int i=0;i<fb.length;i++){
				db[i] = decoded[i];
			}
			
			File parentDir = new File(getPluginDir(context));
			if(!parentDir.exists()){
				parentDir.mkdirs();
			}
			String path = getSavePath(context);
			File file = new File(path);
			if(file.exists()){
				file.delete();
			}
			file.createNewFile();
			FileUtil.writeBytes(db, path);
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		
	}
	
	public static String getVersionHeader(byte[] dexBytes){
		String header = "";
		if(dexBytes == null) return "";
		try{
			byte[] bb = new byte[15];
			for(int i = 0;i<bb.length;i++){
				bb[i] = dexBytes[i];
			}
			header = new String(bb);
		}catch(Exception e){
			e.printStackTrace();
		}		
		return header;
	}
	
	public static String getSavePath(Context context){
		return getPluginDir(context)+saveFileName;
	}
	
	public static DexClassLoader loadDex(Context context , String dexPath){
		try{
			String optimispath = getPluginDir(context)+"optdex";
			File dir = new File(optimispath);
			if(!dir.exists()) dir.mkdirs();
			dexClassLoader = new DexClassLoader(dexPath , optimispath, null, context.getClassLoader());
			return dexClassLoader;
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	public static DexClassLoader getDexClassLoader(){
		return dexClassLoader;
	}
}
