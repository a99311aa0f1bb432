/*
 * Plain holder for the login screen's values: user name, password, server, port, product name and
 * product version, each stored through its own accessor.
 */
package com.brilaria.utils;

/**
 * Login details collected on the login screen before they are handed to the adapter.
 */
public class LoginInfo {
    private String userName;
    private String password;
    private String serverName;
    /**
     * A Java short is signed 16-bit, so a port above 32767 cannot be held as a positive value; for
     * example, 50000 narrowed to a short reads back as -15536.
     */
    private short port;
    private String productName;
    private String productVersion;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public short getPort() {
        return port;
    }

    public void setPort(short port) {
        this.port = port;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }
}
