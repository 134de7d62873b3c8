package com.zaldatix.diff.common.util;

import com.zaldatix.diff.common.exception.BPMSystemException;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.TextMessage;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;

/**
 * Thin point to point JMS adapter that toggles between two JMS templates.
 * Transacted sessions are used by default; when a send fails the message is
 * retried on the other template, and after the maximum retries it is either
 * sent to the dead letter queue or reported back to the caller.
 */
public class ToggleLBJMSAdapter extends BasicJMSUtil {

    //TWO connection mode - Implemented by toggle mechanism. uses EHCache framework
    private static final Integer EVENQKY = 0;
    private static final Integer ODDQKY = 1;
    private static final Integer NOIDXQKY = -1;

    private static final String LAST_FAILED_QUEUE_IDX_KY = "LstFldQueueIdxKey";


    //This indicates if the messages to be sent to DLQ if system wide failure occurs
    private boolean send2dlqInd = false;

    //dead letter queue, represents queue name
    private String dlq;

    //can use more pools, add here accordingly
    private JmsTemplate jmsTemplate1;
    private JmsTemplate jmsTemplate2;

    private int deliveryMode = DeliveryMode.NON_PERSISTENT; //or DeliveryMode.PERSISTENT. Default is non-persistent

    private int maxRetryTimes;

    private Cache gpCache;

    private String qpropscpartfct;

    private boolean transactedSessionInd = true;

    private int sessionAckMode = 0;

    /**
     * Must be called once after all setters; it validates the wiring and pushes the session
     * settings into both templates.
     */
    public void init() {
        if (jmsTemplate1 == null || jmsTemplate2 == null)
            throw new BPMSystemException("Providing templates is mandatory");
        // A blank or whitespace-only DLQ name counts as missing, but only while send2dlqInd is on.
        if (send2dlqInd && (dlq == null || dlq.trim().equals("")))
            throw new BPMSystemException("The send to DLQ indicator is turned on. But the destination queue is missing");

        jmsTemplate1.setSessionTransacted(transactedSessionInd);
        jmsTemplate2.setSessionTransacted(transactedSessionInd);

        // The provider sets a sent message's delivery mode from its producer, so the templates
        // carry the configured mode.
        jmsTemplate1.setExplicitQosEnabled(true);
        jmsTemplate2.setExplicitQosEnabled(true);
        jmsTemplate1.setDeliveryMode(deliveryMode);
        jmsTemplate2.setDeliveryMode(deliveryMode);

        // When transacted, the acknowledge mode is forced to Session.SESSION_TRANSACTED and
        // sessionAckMode is ignored.
        if (transactedSessionInd) {
            jmsTemplate1.setSessionAcknowledgeMode(Session.SESSION_TRANSACTED);
            jmsTemplate2.setSessionAcknowledgeMode(Session.SESSION_TRANSACTED);
        } else {
            jmsTemplate1.setSessionAcknowledgeMode(sessionAckMode);
            jmsTemplate2.setSessionAcknowledgeMode(sessionAckMode);
        }

    }

    @Override
    public void postMessageInQueue(String msgTxt, final String qnm) {
        MessageBean mb = new MessageBean();
        mb.setMessage(msgTxt);
        // Every public post starts at attempt 1 with no override, so the first template comes from
        // the clock parity or the cached failure index.
        postMessage(mb, qnm, NOIDXQKY, 1);
    }

    @Override
    public void postMessagesInQueue(String[] msgs, final String qnm) {
        MessageBean mb;
        // Each message is posted and retried on its own; a failure that reaches the caller stops
        // the loop, leaving earlier messages sent and later ones unsent.
        for (String msgTxt : msgs) {
            mb = new MessageBean();
            mb.setMessage(msgTxt);
            postMessage(mb, qnm, NOIDXQKY, 1);
        }
    }

    @Override
    public void postMessagesInQueue(MessageBean[] msgs, final String qnm) {
        for (MessageBean mb : msgs) {
            postMessage(mb, qnm, NOIDXQKY, 1);
        }
    }


    /**
     * Sends one message, recursing with the opposite template after each failure. currCnt is the
     * 1-based attempt number. With maxRetryTimes = 3, attempts 1, 2 and 3 alternate templates, and
     * the failure of attempt 3 goes to the DLQ or to the caller.
     */
    private void postMessage(final MessageBean jmsMb, String qnmprop, int qidxToOverride, int currCnt) {

        //Pick a template at random; the cached failure index or the override may change the choice
        boolean useEvnq = System.currentTimeMillis() % 2 == 0;
        try {
            // qnmprop is a property key, resolved to the real queue name through qpropscpartfct on
            // every attempt.
            final String qnm = PropertiesHelper.getProperty(this.qpropscpartfct, qnmprop);
            JmsTemplate jmsTemplt = returnAppropriateJmsTmplt(useEvnq, qidxToOverride);
            try {

                jmsTemplt.send(qnm, new MessageCreator() {
                    public javax.jms.Message createMessage(Session session) throws JMSException {
                        TextMessage jmsMsg = jmsMb.getTextMessage(session);
                        // For example, queue "Q" gives a correlation id of the form
                        // "QQueueMsg[<current millis>]", so two messages in the same millisecond
                        // share an id.
                        String corrId = qnm + "QueueMsg[" + System.currentTimeMillis() + "]";
                        jmsMsg.setJMSCorrelationID(corrId);
                        jmsMsg.setJMSDeliveryMode(deliveryMode);
                        return jmsMsg;
                    }
                });

            } catch (Exception e) {
                // The retry limit is checked only after a failed send, against the attempt that
                // just failed.
                if (currCnt >= maxRetryTimes) {
                    //If no sent to DLQ then put it back to caller
                    if (!send2dlqInd) throw new BPMSystemException(e);
                    // The dead letter copy goes through the same template whose send just failed,
                    // and its correlation id is built from the original queue name.
                    jmsTemplt.send(dlq, new MessageCreator() {
                        public javax.jms.Message createMessage(Session session) throws JMSException {
                            TextMessage jmsMsg = jmsMb.getTextMessage(session);
                            String corrId = qnm + "QueueMsg[" + System.currentTimeMillis() + "]";
                            jmsMsg.setJMSCorrelationID(corrId);
                            jmsMsg.setJMSDeliveryMode(deliveryMode);
                            return jmsMsg;
                        }
                    });
                    return;
                }

                //Try posting to the template opposite to the one that just failed
                if (jmsTemplt == jmsTemplate1) {
                    currCnt++;
                    postMessage(jmsMb, qnmprop, ODDQKY, currCnt);
                } else {
                    currCnt++;
                    postMessage(jmsMb, qnmprop, EVENQKY, currCnt);
                }
            } //end try - catch
        } catch (Exception e) {
            // Any failure is wrapped here, including the exception raised once retries are
            // exhausted and failures from the recursive attempts.
            throw new BPMSystemException(e);
        }
    }

    /**
     * A cached failure index replaces the random flag, and an override other than NOIDXQKY wins
     * over both. Template1 is returned for EVENQKY or a set flag, otherwise template2.
     */
    private JmsTemplate returnAppropriateJmsTmplt(boolean useEvnqArg, int qidxToOverride) {
        Element failedQnmIdx = gpCache.get(LAST_FAILED_QUEUE_IDX_KY);
        // The cached value is cast to Integer. An empty or missing entry falls back to NOIDXQKY,
        // which leaves the caller's flag unchanged.
        int qidx = failedQnmIdx != null && failedQnmIdx.getValue() != null ? (Integer) failedQnmIdx.getValue() : NOIDXQKY;
        if (qidx == EVENQKY) useEvnqArg = true;  //reset the EVENQKY if it is available in cache
        else if (qidx == ODDQKY) useEvnqArg = false;  //reset the ODDQKY if it is available in cache

        //qidxToOverride - given preference over the input indicator and the cache if not -1
        if (qidxToOverride == EVENQKY) useEvnqArg = true;
        else if (qidxToOverride == ODDQKY) useEvnqArg = false;
        return useEvnqArg ? jmsTemplate1 : jmsTemplate2;
    }

    public String getDlq() {
        return dlq;
    }

    public void setDlq(String dlq) {
        this.dlq = dlq;
    }

    public JmsTemplate getJmsTemplate1() {
        return jmsTemplate1;
    }

    public void setJmsTemplate1(JmsTemplate jmsTemplate1) {
        this.jmsTemplate1 = jmsTemplate1;
    }

    public JmsTemplate getJmsTemplate2() {
        return jmsTemplate2;
    }

    public void setJmsTemplate2(JmsTemplate jmsTemplate2) {
        this.jmsTemplate2 = jmsTemplate2;
    }

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public int getMaxRetryTimes() {
        return maxRetryTimes;
    }

    public void setMaxRetryTimes(int maxRetryTimes) {
        this.maxRetryTimes = maxRetryTimes;
    }


    public Cache getGpCache() {
        return gpCache;
    }

    public void setGpCache(Cache gpCache) {
        this.gpCache = gpCache;
    }

    public boolean isSend2dlqInd() {
        return send2dlqInd;
    }

    public void setSend2dlqInd(boolean send2dlqInd) {
        this.send2dlqInd = send2dlqInd;
    }

    public String getQpropscpartfct() {
        return qpropscpartfct;
    }

    public void setQpropscpartfct(String qpropscpartfct) {
        this.qpropscpartfct = qpropscpartfct;
    }

    public boolean isTransactedSessionInd() {
        return transactedSessionInd;
    }

    public void setTransactedSessionInd(boolean transactedSessionInd) {
        this.transactedSessionInd = transactedSessionInd;
    }

    public int getSessionAckMode() {
        return sessionAckMode;
    }

    public void setSessionAckMode(int sessionAckMode) {
        this.sessionAckMode = sessionAckMode;
    }
}
