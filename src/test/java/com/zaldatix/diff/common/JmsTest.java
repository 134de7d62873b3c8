/*
 * Every test posts to a single embedded broker shared by the class, then drains the queues it used
 * so the next test starts from empty ones. Adapters and utilities are looked up as named beans,
 * and some tests change those shared beans. The tests cover ordering and message properties, a
 * failed-template cache entry, the dead letter path, init checks, JNDI posting with reconnects,
 * and input rejection.
 */
package com.zaldatix.diff.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zaldatix.diff.common.adapter.ApplicationUtilsFactory;
import com.zaldatix.diff.common.adapter.IJMSAdapter;
import com.zaldatix.diff.common.constant.BPMCommonServiceConstant;
import com.zaldatix.diff.common.exception.BPMSystemException;
import com.zaldatix.diff.common.util.BasicJMSUtil.MessageBean;
import com.zaldatix.diff.common.util.BeanUtil;
import com.zaldatix.diff.common.util.CommonJMSUtil;
import com.zaldatix.diff.common.util.ToggleLBJMSAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.filter.DestinationMapEntry;
import org.apache.activemq.security.AuthenticationUser;
import org.apache.activemq.security.AuthorizationEntry;
import org.apache.activemq.security.AuthorizationPlugin;
import org.apache.activemq.security.DefaultAuthorizationMap;
import org.apache.activemq.security.SimpleAuthenticationPlugin;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jms.core.JmsTemplate;

/**
 * Posts through the adapter and through JNDI to an embedded broker, where user "app" may use the
 * queues "orders" and "dlq" but not "refused".
 */
public class JmsTest {

	/**
	 * Started once before all tests and stopped after them; it holds no state on disk.
	 */
	private static BrokerService broker;

	@BeforeClass
	public static void startBroker() throws Exception {
		broker = new BrokerService();
		broker.setBrokerName("test");
		// Non-persistent with no JMX, so messages are lost when the broker stops.
		broker.setPersistent(false);
		broker.setUseJmx(false);
		List<DestinationMapEntry> entries = new ArrayList<DestinationMapEntry>();
		for (String queue : new String[] { "orders", "dlq", "refused" }) {
			AuthorizationEntry entry = new AuthorizationEntry();
			entry.setQueue(queue);
			// Only "refused" goes to group admins, and user app is not in it, so app cannot send
			// there.
			String group = queue.equals("refused") ? "admins" : "users";
			entry.setRead(group);
			entry.setWrite(group);
			entry.setAdmin(group);
			entries.add(entry);
		}
		// ActiveMQ clients read advisory topics by default, so group users gets rights on all of
		// them.
		AuthorizationEntry advisories = new AuthorizationEntry();
		advisories.setTopic("ActiveMQ.Advisory.>");
		advisories.setRead("users");
		advisories.setWrite("users");
		advisories.setAdmin("users");
		entries.add(advisories);
		broker.setPlugins(new BrokerPlugin[] {
				new SimpleAuthenticationPlugin(Arrays.asList(new AuthenticationUser("app", "secret", "users"))),
				new AuthorizationPlugin(new DefaultAuthorizationMap(entries)) });
		broker.start();
	}

	@AfterClass
	public static void stopBroker() throws Exception {
		broker.stop();
	}

	/**
	 * Receives until 500 ms pass with nothing arriving, so the queue is left empty for later
	 * tests. Messages come back in arrival order, and the connection closes even when a receive
	 * fails.
	 */
	private static List<TextMessage> drain(String queue) throws Exception {
		Connection connection = new ActiveMQConnectionFactory("app", "secret", "vm://test?create=false").createConnection();
		try {
			connection.start();
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			MessageConsumer consumer = session.createConsumer(session.createQueue(queue));
			List<TextMessage> messages = new ArrayList<TextMessage>();
			TextMessage message;
			// Any message that is not a TextMessage fails here with ClassCastException.
			while ((message = (TextMessage) consumer.receive(500)) != null) {
				messages.add(message);
			}
			return messages;
		} finally {
			connection.close();
		}
	}

	/**
	 * The receiver reads "region" as a string property of the sent message.
	 */
	private static MessageBean bean(String text, String region) {
		MessageBean bean = new MessageBean();
		bean.setMessage(text);
		bean.addProperty("region", region);
		return bean;
	}

	@Test
	public void adapterPostsThroughTheLiveTemplateWhateverTheClock() throws Exception {
		IJMSAdapter adapter = ApplicationUtilsFactory.getJMSAdapter("Jms.failoverAdapter");
		// Lookups by name return the same adapter instance each time.
		assertSame(adapter, ApplicationUtilsFactory.getJMSAdapter("Jms.failoverAdapter"));
		adapter.postMessageInQueue("first", "ordersKey");
		String[] texts = new String[20];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = "text-" + i;
		}
		// The count adds up to 1 + 20 + 1 = 22. Index 20 holds "text-19" because index 0 holds
		// "first".
		adapter.postMessagesInQueue(texts, "ordersKey");
		adapter.postMessagesInQueue(new MessageBean[] { bean("last", "north") }, "ordersKey");

		List<TextMessage> received = drain("orders");
		assertEquals(22, received.size());
		assertEquals("first", received.get(0).getText());
		assertEquals("text-19", received.get(20).getText());
		assertEquals("last", received.get(21).getText());
		assertEquals("north", received.get(21).getStringProperty("region"));
		for (TextMessage message : received) {
			// This adapter sends every message non-persistently, with a correlation id prefixed by
			// the queue key.
			assertTrue(message.getJMSCorrelationID().startsWith("ordersQueueMsg["));
			assertEquals(DeliveryMode.NON_PERSISTENT, message.getJMSDeliveryMode());
		}
	}

	@Test
	public void retryLeavesTheCachedTemplateThatFailed() throws Exception {
		Cache cache = ((ToggleLBJMSAdapter) BeanUtil.getBean("Jms.failoverAdapter")).getGpCache();
		// Puts 0 under LstFldQueueIdxKey in the adapter's cache before posting. All ten posts must
		// still arrive.
		cache.put(new Element("LstFldQueueIdxKey", 0));
		try {
			IJMSAdapter adapter = ApplicationUtilsFactory.getJMSAdapter("Jms.failoverAdapter");
			for (int i = 0; i < 10; i++) {
				adapter.postMessageInQueue("cached-" + i, "ordersKey");
			}
		} finally {
			// Removed in finally so that later tests never see the entry.
			cache.remove("LstFldQueueIdxKey");
		}
		assertEquals(10, drain("orders").size());
	}

	@Test
	public void refusedQueueSendsToTheDeadLetterQueueOrToTheCaller() throws Exception {
		IJMSAdapter adapter = ApplicationUtilsFactory.getJMSAdapter("Jms.dlqAdapter");
		// App may not write to "refused", so the message goes to "dlq" instead. It arrives there
		// persistent and keeps its "refusedQueueMsg[" correlation id.
		adapter.postMessageInQueue("lost", "refusedKey");
		List<TextMessage> dead = drain("dlq");
		assertEquals(1, dead.size());
		assertEquals("lost", dead.get(0).getText());
		assertTrue(dead.get(0).getJMSCorrelationID().startsWith("refusedQueueMsg["));
		assertEquals(DeliveryMode.PERSISTENT, dead.get(0).getJMSDeliveryMode());

		ToggleLBJMSAdapter toggle = (ToggleLBJMSAdapter) BeanUtil.getBean("Jms.dlqAdapter");
		// These setters change the shared bean. With send2dlq off, and again with no retries, the
		// failure reaches the caller and nothing goes to "dlq".
		toggle.setSend2dlqInd(false);
		assertThrows(BPMSystemException.class, () -> adapter.postMessageInQueue("lost", "refusedKey"));
		toggle.setMaxRetryTimes(0);
		assertThrows(BPMSystemException.class, () -> adapter.postMessageInQueue("lost", "refusedKey"));
		assertTrue(drain("dlq").isEmpty());
	}

	@Test
	public void initRefusesMissingTemplatesAndAMissingDeadLetterQueue() {
		ToggleLBJMSAdapter toggle = new ToggleLBJMSAdapter();
		toggle.setJmsTemplate1(new JmsTemplate());
		// init fails while the second template is unset.
		assertThrows(BPMSystemException.class, toggle::init);
		toggle.setJmsTemplate2(new JmsTemplate());
		toggle.setSend2dlqInd(true);
		// A blank dlq name is refused when send2dlq is on.
		toggle.setDlq(" ");
		assertThrows(BPMSystemException.class, toggle::init);
	}

	@Test
	public void defaultAdapterPostsThroughJndiWithTheDecryptedPassword() throws Exception {
		// This default adapter posts through JNDI, and the lookup returns one instance each time.
		IJMSAdapter adapter = ApplicationUtilsFactory.getJMSAdapter();
		assertSame(adapter, ApplicationUtilsFactory.getJMSAdapter());
		// The spaces around the key are accepted, and the null MessageBean is skipped. That leaves
		// four messages: a, b, c and d.
		adapter.postMessageInQueue("a", " ordersKey ");
		adapter.postMessagesInQueue(new String[] { "b", "c" }, "ordersKey");
		adapter.postMessagesInQueue(new MessageBean[] { bean("d", "south"), null }, "ordersKey");

		List<TextMessage> received = drain("orders");
		assertEquals(4, received.size());
		assertEquals("c", received.get(2).getText());
		assertEquals("d", received.get(3).getText());
		assertEquals("south", received.get(3).getStringProperty("region"));
	}

	@Test
	public void jndiPostingReconnectsAfterTheConnectionDrops() throws Exception {
		IJMSAdapter adapter = ApplicationUtilsFactory.getJMSAdapter();
		adapter.postMessageInQueue("before", "ordersKey");
		// Stops every client connection on the broker side, which drops the adapter's connection.
		for (org.apache.activemq.broker.Connection client : broker.getBroker().getClients()) {
			client.stop();
		}
		boolean posted = false;
		// Posting may fail with BPMSystemException until the connection is restored, so the test
		// tries up to 20 times with 100 ms between tries. Only the successful "after" post reaches
		// the queue.
		for (int i = 0; i < 20 && !posted; i++) {
			try {
				adapter.postMessageInQueue("after", "ordersKey");
				posted = true;
			} catch (BPMSystemException dropped) {
				Thread.sleep(100);
			}
		}
		List<TextMessage> received = drain("orders");
		assertEquals(2, received.size());
		assertEquals("after", received.get(1).getText());
	}

	@Test
	public void jndiPostingRefusesBadInputAndMissingProperties() {
		CommonJMSUtil util = (CommonJMSUtil) BeanUtil.getBean(BPMCommonServiceConstant.JMS_SERVICE);
		// A blank text, a blank key, an unknown key, an empty array, and an unknown key for beans
		// each raise BPMSystemException.
		assertThrows(BPMSystemException.class, () -> util.postMessageInQueue(" ", "ordersKey"));
		assertThrows(BPMSystemException.class, () -> util.postMessageInQueue("x", " "));
		assertThrows(BPMSystemException.class, () -> util.postMessageInQueue("x", "unknownKey"));
		assertThrows(BPMSystemException.class, () -> util.postMessagesInQueue(new String[0], "ordersKey"));
		assertThrows(BPMSystemException.class, () -> util.postMessagesInQueue(new MessageBean[] { bean("x", "y") }, "unknownKey"));

		// init succeeds with only the context factory set, but posting then fails with
		// BPMSystemException.
		CommonJMSUtil unconfigured = new CommonJMSUtil();
		Properties properties = new Properties();
		properties.setProperty("jms_initial_context_factory", "org.apache.activemq.jndi.ActiveMQInitialContextFactory");
		unconfigured.setJmsProperties(properties);
		unconfigured.init();
		assertThrows(BPMSystemException.class, () -> unconfigured.postMessageInQueue("x", "ordersKey"));
	}
}
