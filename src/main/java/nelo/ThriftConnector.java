/*
 * Sends log events over a Thrift socket and closes that socket lazily. toLogMessage copies a
 * NeloEvent into a ThriftNeloEvent and fills in defaults. sendMessage sends that message through
 * client and turns any result other than success into a TTransportException. Any
 * TTransportException clears client and protocol and closes transport, so the connector cannot
 * send again. close() only schedules dispose2 on timer after timeoutMillis, and each close()
 * before disposal pushes that deadline back; the disposed flag keeps the scheduled disposal from
 * running more than once.
 */
package nelo;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import errors.ErrorLogger;
import logging.NeloLogger;
import org.apache.thrift.protocol.TBinaryProtocol;
import app.symelor.AckedAppendClient;
import app.symelor.ThriftNeloEvent;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransportException;
import util.StringUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ThriftConnector implements Connection {

    public TBinaryProtocol protocol;
    public TSocket transport;
    public AckedAppendClient client;
    /**
     * Flipped from false to true only by the scheduled close task, which guards that task against
     * calling dispose2 twice.
     */
    public AtomicBoolean disposed;
    public Timer timer;
    public TimerTask closeTask;
    /**
     * Delay in milliseconds between a close() call and the scheduled disposal.
     */
    public int timeoutMillis;
    public boolean verbose;

    /**
     * Fills defaults for a missing host, logSource, logType and body, and also writes back to
     * neloLog itself: a negative sendTime is replaced with the current time and null fields with
     * an empty map, so the caller's event changes too. Strings become bytes in the platform
     * default charset.
     */
    public static ThriftNeloEvent toLogMessage(NeloEvent neloLog) {

        ThriftNeloEvent logMessage = new ThriftNeloEvent();
        logMessage.projectName = neloLog.projectName;
        logMessage.projectVersion = neloLog.projectVersion;
        logMessage.host = StringUtils.orDefault(neloLog.host, "localhost");
        logMessage.logSource = StringUtils.orDefault(neloLog.logSource, "symelor-android");
        logMessage.logType = StringUtils.orDefault(neloLog.logType, "symelor-android");
        byte[] logBytes = StringUtils.orDefault(neloLog.body, "Nelo Log").getBytes();
        logMessage.body = logBytes == null ? null : ByteBuffer.wrap(logBytes);

        if (neloLog.sendTime < 0) {
            neloLog.sendTime = System.currentTimeMillis();
        }
        logMessage.sendTime = neloLog.sendTime;
        logMessage.setFlags |= 1;

        if (neloLog.fields == null) {
            neloLog.fields = new HashMap<String, String>();
        }

        // Entries with empty keys are dropped and empty or null values become "-"; for example
        // {"": "x", "a": null, "b": "v"} turns into {"a": "-", "b": "v"}. When no entry survives,
        // logMessage.fields stays null.
        for (Map.Entry<String, String> entry : neloLog.fields.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            if (TextUtils.isEmpty(value)) {
                value = "-";
            }

            {
                if (TextUtils.isEmpty(value)) {
                    value = null;
                }

                ByteBuffer valueBuffer = null;
                try {
                    valueBuffer = ByteBuffer.wrap(value.getBytes());
                } catch (Exception e) {
                    Log.w("[SYMELOR] ThriftConnector", "[toByteBuffer] error occur : " + e);
                }

                if (logMessage.fields == null) {
                    logMessage.fields = new HashMap<String, ByteBuffer>();
                }
                logMessage.fields.put(key, valueBuffer);
            }
        }

        // The binary body is Base64 encoded without line breaks and stored under DmpData,
        // replacing any field the caller put under that key.
        if (neloLog.binaryBody != null) {
            ByteBuffer bb = ByteBuffer.wrap(Base64.encode(neloLog.binaryBody, Base64.NO_WRAP));
            if (logMessage.fields == null) {
                logMessage.fields = new HashMap<String, ByteBuffer>();
            }
            logMessage.fields.put("DmpData", bb);
        }
        return logMessage;
    }

    /**
     * Repeated calls before disposal cancel the pending task and schedule a fresh one, so the
     * transport closes timeoutMillis after the last call. Once dispose2 has nulled timer, calls
     * only log.
     */
    public synchronized final void close() {
        try {
            if (!disposed.get() && timer != null) {
                NeloLogger.d("[SYMELOR] ThriftConnector", "[ThriftConnector] close (" + System.currentTimeMillis() + ") called close", verbose);
                if (closeTask != null) {
                    closeTask.cancel();
                    closeTask = null;
                }

                // Delay the actual disposal so the connection can still be reused for a while
                closeTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            if (disposed.compareAndSet(false, true)) {
                                NeloLogger.d("[SYMELOR] ThriftConnector", "[ThriftConnector] TimerTask run : dispose()", verbose);
                                dispose2();
                            }
                        } catch (Exception e) {
                            ErrorLogger.log(e, new StringBuilder("[ThriftConnector] Close thrift transport error occur : "), "[SYMELOR] ThriftConnector");
                        }
                    }
                };

                timer.schedule(closeTask, timeoutMillis);
            } else {
                NeloLogger.d("[SYMELOR] ThriftConnector", "[ThriftConnector] close (" + System.currentTimeMillis() + ") called close  : already Closed", verbose);
            }
        } catch (Exception e) {
            Log.e("[SYMELOR] ThriftConnector", "[ThriftConnector] close occur error : " + e.toString() + " / " + e.getMessage());
            Log.e("[SYMELOR] ThriftConnector", "[ThriftConnector] force close transport");
            // Any failure while scheduling, such as a negative timeoutMillis, falls back to
            // closing the transport at once.
            dispose2();
        }
    }

    /**
     * The null checks make repeated calls do nothing; afterwards timer is null, which sends
     * close() into its already-closed branch.
     */
    public final synchronized void dispose2() {
        if (transport != null) {
            transport.close();
            transport = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Result 1 is success; 3 is reported as a denied message and anything else as an error, both
     * thrown as TTransportException.
     */
    public final void sendMessage(NeloEvent neloLog, boolean isAnr) throws TTransportException {
        try {
            NeloLogger.d("[SYMELOR] ThriftConnector", "[ThriftConnector] sendMessage start", verbose);

            ThriftNeloEvent message = toLogMessage(neloLog);
            int result = client.ackedAppend(message);
            if (result == 1) {
                NeloLogger.d("[SYMELOR] ThriftConnector", "[ThriftConnector] sendMessage (" + System.currentTimeMillis() + ") send succeed..", verbose);
                return;
            }

            if (result == 3) {
                if (!isAnr) {
                    Log.e("[SYMELOR] ThriftConnector", "[ThriftConnector] sendMessage (" + System.currentTimeMillis() + ") send failed..  Deny message : " + ErrorLogger.codeName(result));
                }
                // This throw, and the one below, is caught by the TTransportException handler, so
                // a refused or failed append also tears down the connection.
                throw new TTransportException("[ThriftConnector] sendMessage Send failed..   throw TTransportException : Deny Message ");
            }

            if (!isAnr) {
                Log.e("[SYMELOR] ThriftConnector", "[ThriftConnector] sendMessage (" + System.currentTimeMillis() + ") send failed..  Error occur : " + ErrorLogger.codeName(result));
            }
            throw new TTransportException("[ThriftConnector] sendMessage Send failed..   throw TTransportException : Error occur");
        } catch (TTransportException e) {
            if (!isAnr) {
                Log.e("[SYMELOR] ThriftConnector", "[ThriftConnector] sendMessage (" + System.currentTimeMillis() + ") send failed..   TTransportException : " + e.getMessage());
            }

            // Clearing client means a later sendMessage fails with a NullPointerException, which
            // is reported through the generic handler below.
            if (client != null) {
                client = null;
            }
            if (protocol != null) {
                protocol = null;
            }
            if (transport != null) {
                transport.close();
                transport = null;
            }
            throw new TTransportException("[ThriftConnector] sendMessage Send failed..   throw TTransportException : " + e.getMessage());
        } catch (Exception e) {
            Log.e("[SYMELOR] ThriftConnector", "[ThriftConnector] sendMessage (" + System.currentTimeMillis() + ") send failed..   Exception : " + e.toString() + " / message : " + e.getMessage());
            throw new TTransportException("[ThriftConnector] sendMessage Send failed..   throw TTransportException : " + e.getMessage(), e);
        }
    }
}
