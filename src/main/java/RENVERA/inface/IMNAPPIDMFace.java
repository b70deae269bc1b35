/*
 * Callback reporting the status code of an IDM server login.
 */
package RENVERA.inface;

public interface IMNAPPIDMFace {
    /*  IDM登入服务器回调函数 */
    void OnIDMServerLoginStatus(int cstatus);
}
