/*
 * Provides the same value-to-string conversions as JavaToFlat for building and reading
 * FlatBuffers, with empty strings standing for null. It adds a helper that copies a ByteBuffer's
 * remaining bytes into a new array. Every parser here returns null rather than throwing when the
 * input is empty or unparsable.
 */
package com.jalreza.util;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;
import java.util.Date;

public class JavaToFlats {
	 
	 public static int createString(FlatBufferBuilder builder, String str){
       return builder.createString(StringUtil.isEmpty(str)?"":str);
	 }
	 public static int createString(FlatBufferBuilder builder, Integer arg){
      return builder.createString(arg==null?"":arg+"");
	 }
	 
	 public static int createString(FlatBufferBuilder builder, Long arg){
      return builder.createString(arg==null?"":arg+"");
	 }
	 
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
	 
	 /**
	  * A Date is written as its epoch-millisecond count; a Date whose getTime() is 1500 becomes
	  * "1500", and toDate rebuilds it with Long.parseLong.
	  */
	 public static int createString(FlatBufferBuilder builder, Date arg){
      return builder.createString(arg==null?"":arg.getTime()+"");
	 }
		
	   public static Integer toInteger(String arg){
		   Integer ret=null;
		   try {
				if(StringUtil.isNotEmpty(arg)){
			         ret=Integer.parseInt(arg);
			    }
		   } catch (Exception e) {}
		   return ret;
	    }
	    
	    /**
	     * Long.parseLong accepts the full long range, so "3000000000", which toInteger rejects,
	     * parses here.
	     */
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

        public static byte[] bytebufferToByte(ByteBuffer byteBuffer){
            // A null buffer, or one with no remaining bytes, yields null rather than an empty
            // array.
            if(byteBuffer!=null&&byteBuffer.remaining()!=0){
                byte[] b= new byte[byteBuffer.remaining()];
                // The relative bulk get moves the buffer's position up to its limit, so a second
                // call on the same buffer returns null; callers that need the position kept must
                // pass a duplicate.
                byteBuffer.get(b,0,b.length);
                return b;
            }
            return null;
        }

}
