/*
 * Defines integer command identifiers as interface constants, which are implicitly public static
 * final. Values are grouped by range: 2xxxx for message pushes and registration, 3xxxx for orders,
 * account queries and trading actions.
 */
package com.galvanor.cloud.app.mars.shortlink.model.nano;

public interface CmdId {
    /**
     * Each value in this interface is distinct, so a switch over them has no clashing cases; -1
     * and 0 are separate markers.
     */
    int CMD_ID_INVALID = -1;
    int CMD_ID_UNKNOWN = 0;
    int CMD_ID_PUSH_HQ = 10001;
    int CMD_ID_AUTH = 2;

    int CMD_ID_PUSH_MESSAGE = 20001;
    int CMD_ID_PUSH_OFFLINE_MESSAGE = 20002;
    int CMD_ID_PUSH_ACK_MESSAGE = 20003;
    int CMD_ID_MESSAGE_REGISTER  = 20000;


    int CMD_ID_PUSH_ORDER = 30002;

    int CMD_ID_LOGIN = 30210;
    int CMD_ID_QUERY_TRADING_ACCOUNT = 30211;
    int CMD_ID_QUERY_OPEN_ORDER = 30212;
    int CMD_ID_QUERY_LIMIT_ORDER = 30213;
    int CMD_ID_QUERY_HISTORY_ORDER = 30214;
    int CMD_ID_QUERY_CASH_FLOW = 30215;

    int CMD_ID_DEPOSIT = 30216;
    int CMD_ID_WITHDRAW = 30217;
    int CMD_ID_ORDER = 30218;
    int CMD_ID_CLOSE = 30219;
    int CMD_ID_MODIFY = 30220;
    int CMD_ID_CANCEL = 30221;
}
