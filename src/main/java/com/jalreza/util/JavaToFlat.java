/*
 * Converts nullable Java values to and from the strings stored in FlatBuffers. The createString
 * overloads write a String, Integer, Long, Boolean or Date into the given builder and return its
 * string offset. The to* methods parse such strings back. A missing value is written as an empty
 * string and read back as null.
 */
package com.jalreza.util;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.Date;

public class JavaToFlat {
	 
	 public static int createString(FlatBufferBuilder builder, String str){
       return builder.createString(StringUtil.isEmpty(str)?"":str);
	 }
	 public static int createString(FlatBufferBuilder builder, Integer arg){
      return builder.createString(arg==null?"":arg+"");
	 }
	 
	 public static int createString(FlatBufferBuilder builder, Long arg){
      return builder.createString(arg==null?"":arg+"");
	 }
	 
	 /**
	  * Booleans are encoded as "1" or "0" and null as "", so toBoolean can restore all three
	  * states.
	  */
	 public static int createString(FlatBufferBuilder builder, Boolean arg){
    	String ret="";
		if(arg!=null){
			if(arg){
				ret="1";
			}else{
				ret="0";
			}
		}
      return builder.createString(ret);
	 }
	 
	 public static int createString(FlatBufferBuilder builder, Date arg){
      return builder.createString(arg==null?"":arg.getTime()+"");
	 }
		
	   /**
	    * Returns null both for empty input and for text parseInt rejects, such as "abc" or
	    * "3000000000" (beyond the int range). The exception is swallowed.
	    */
	   public static Integer toInteger(String arg){
		   Integer ret=null;
		   try {
				if(StringUtil.isNotEmpty(arg)){
			         ret=Integer.parseInt(arg);
			    }
		   } catch (Exception e) {}
		   return ret;
	    }
	    
	    public static Long toLong(String arg){
	    	Long ret=null;
		   try {
				if(StringUtil.isNotEmpty(arg)){
			         ret=Long.parseLong(arg);
			    }
		   } catch (Exception e) {}
		   return ret;
	    }
	    
	    public static Boolean toBoolean(String arg){
	    	Boolean ret=null;
	    	if(StringUtil.isNotEmpty(arg)){
	    		// Only "1" gives true; any other non-empty text, including "true", gives false.
	    		if("1".equals(arg)){
	    			ret=true;
	    		}else{
	    			ret=false;
	    		}
	    	}
	    	return ret;
	    }
	    
	    public static Date toDate(String arg){
	    	Date ret=null;
		   try {
				if(StringUtil.isNotEmpty(arg)){
			         ret=new Date(Long.parseLong(arg));
			    }
		   } catch (Exception e) {}
		   return ret;
	    }

}
