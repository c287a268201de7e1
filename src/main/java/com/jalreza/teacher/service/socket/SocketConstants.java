package com.jalreza.teacher.service.socket;

public class SocketConstants {
	public static final int DATA_SERVER_RESPONSE_SERVICE_ID = 0x01;//获取DatSet服务器接口
	public static final int DATA_SERVER_LOGIN_REQUEST_SERVICE_ID = 0x6E;//登陆接口
	public static final int DATA_SERVER_LOGIN_RESPONSE_SERVICE_ID = 0x6F;//登陆响应接口
	public static final int DATA_SERVER_REQUEST_COMMAND_ID = 0x01;//交互命令ID

	public static final boolean IS_64_PACKET = false;
	//首先确定服务器是64跟还是32
	//	true为64
	
	public static final String DATA_SETVER_REP_IP_PORT_OBJECT = "DataServiceReqIpAndPort";

	/**
	 * Placeholders until is64Packet() assigns host, port and base URL; read them only after that
	 * call.
	 */
	public static String Dns_server_addr="";
	public static int Dns_port=-1;
	public static String REQ_ONE_QUESTION_DITAIL ="";
    /**
     * Assigns all three fields without checking IS_64_PACKET. The Java system properties
     * jalreza.dns.host, jalreza.dns.port and jalreza.http.base override the values below.
     */
    public static void is64Packet(){
		Dns_server_addr=System.getProperty("jalreza.dns.host", "data.example");
		Dns_port=Integer.getInteger("jalreza.dns.port", 80);
		REQ_ONE_QUESTION_DITAIL =System.getProperty("jalreza.http.base", "http://app.example/appServer/");
    }
}
