package com.zentaria.communication;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.ndata.NAPIReturnValue;
import com.zentaria.communication.ndata.NCopyFile;
import com.zentaria.communication.ndata.NFileDataBlock;
import com.zentaria.communication.ndata.NMainWindow;
import com.zentaria.communication.ndata.NStatusBar;
import com.zentaria.communication.ndata.NWidgetBinaryData;
import com.zentaria.communication.util.CommandAnswerXmlReader;
import com.zentaria.util.xml.BinaryAttachment;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Binary payloads that go with an answer: sent block by block on the server, rebuilt on the client. */
class CommandAnswerBinaryTest {

    /** Writes the answer, reads it back as the client does, and hands it every block of every attachment. */
    private static CommandAnswer sendToClient(CommandAnswer answer, int blockSize) throws Exception {
        CommandAnswer client = CommandAnswerXmlReader.readCommandAnswer(new StringReader(answer.toXAML(true)));
        for (BinaryAttachment attachment : answer.getBinarySerialization(false)) {
            for (byte[] block = attachment.a(blockSize); block.length > 0; block = attachment.a(blockSize)) {
                client.storeBinaryData(attachment.getId(), block);
            }
        }
        return client;
    }

    private static byte[] allBlocks(BinaryAttachment attachment) {
        List<Byte> bytes = new ArrayList<>();
        for (byte[] block = attachment.a(2); block.length > 0; block = attachment.a(2)) {
            for (byte b : block) {
                bytes.add(b);
            }
        }
        byte[] result = new byte[bytes.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = bytes.get(i);
        }
        return result;
    }

    @Test
    void apiReturnValueIsSentInBlocksAndRebuiltOnTheClient() throws Exception {
        CommandAnswer answer = new CommandAnswer();
        answer.setAPIReturnValue(new NAPIReturnValue(new byte[] {1, 2, 3, 4, 5, 6, 7}));
        // a second payload under another id, offered to the same return value on the client
        answer.getMainWindow("win").addWidgetBinaryData(new NWidgetBinaryData(5, ByteBuffer.wrap(new byte[] {9, 8, 7, 6})));

        String xaml = answer.toXAML(true);
        List<BinaryAttachment> attachments = answer.getBinarySerialization(false);
        assertEquals(2, attachments.size());
        BinaryAttachment api = attachments.get(0);
        assertEquals(answer.aPIReturnValue.binaryID, api.getId(), "the attachment carries the id toXAML wrote");
        assertTrue(xaml.contains("<c:NAPIReturnValue BinaryID=\"" + api.getId() + "\"/>"), xaml);
        assertNotEquals(api.getId(), attachments.get(1).getId());

        CommandAnswer client = CommandAnswerXmlReader.readCommandAnswer(new StringReader(xaml));
        assertEquals(api.getId(), client.aPIReturnValue.binaryID);
        assertNull(client.aPIReturnValue.value, "the bytes are not in the XAML");
        assertNull(client.aPIReturnValue.className);

        // 7 bytes in blocks of at most 3: 3, 3, 1, then empty
        int[] sizes = new int[4];
        for (int i = 0; i < sizes.length; i++) {
            byte[] block = api.a(3);
            sizes[i] = block.length;
            client.storeBinaryData(api.getId(), block);
        }
        assertArrayEquals(new int[] {3, 3, 1, 0}, sizes);
        for (byte[] block = attachments.get(1).a(3); block.length > 0; block = attachments.get(1).a(3)) {
            client.storeBinaryData(attachments.get(1).getId(), block);
        }
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7}, client.aPIReturnValue.value.array(), "blocks for the other id are ignored");
        NWidgetBinaryData widgetData = client.mainWindows.get(0).widgetBinaryData.get(0);
        assertEquals(5, widgetData.widgetBinaryID);
        assertArrayEquals(new byte[] {9, 8, 7, 6}, widgetData.value.array());
    }

    @Test
    void attachmentsComeInTheOrderFileTransferApiValueThenPerWindowStatusBarAndWidgetData() throws Exception {
        CommandAnswer answer = new CommandAnswer();
        answer.setFileTransfer(new NFileDataBlock(new byte[] {10}));
        answer.setAPIReturnValue(new NAPIReturnValue(new byte[] {20}));
        NMainWindow first = answer.getMainWindow("first");
        first.statusBar = new NStatusBar(true, true, false, false, false, new String[] {"1 MB", "2 MB"}, "tip", false);
        first.addWidgetBinaryData(new NWidgetBinaryData(1, ByteBuffer.wrap(new byte[] {31})));
        first.addWidgetBinaryData(new NWidgetBinaryData(2)); // no value: no attachment
        first.addWidgetBinaryData(new NWidgetBinaryData(3, ByteBuffer.wrap(new byte[] {32})));
        answer.getMainWindow("noStatusBar").addWidgetBinaryData(new NWidgetBinaryData(4, ByteBuffer.wrap(new byte[] {41})));

        answer.toXAML(true);
        List<BinaryAttachment> attachments = answer.getBinarySerialization(false);
        int[] ids = {((NFileDataBlock) answer.fileTransfer).binaryID, answer.aPIReturnValue.binaryID, first.statusBar.binaryID,
                first.widgetBinaryData.get(0).binaryID, first.widgetBinaryData.get(2).binaryID,
                answer.mainWindows.get(1).widgetBinaryData.get(0).binaryID};
        assertEquals(ids.length, attachments.size());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], attachments.get(i).getId(), "attachment " + i);
        }
        assertArrayEquals(new byte[] {10}, allBlocks(attachments.get(0)));
        assertArrayEquals(new byte[] {20}, allBlocks(attachments.get(1)));
        assertArrayEquals("1 MB\u00002 MB\u0000tip\u0000false".getBytes(), allBlocks(attachments.get(2)));
        assertArrayEquals(new byte[] {31}, allBlocks(attachments.get(3)));
        assertArrayEquals(new byte[] {32}, allBlocks(attachments.get(4)));
        assertArrayEquals(new byte[] {41}, allBlocks(attachments.get(5)));

        // built once: later changes to the answer do not reach the list
        answer.setAPIReturnValue(null);
        assertSame(attachments, answer.getBinarySerialization(true));
        assertEquals(6, attachments.size());

        // a file transfer without a payload gives no attachment
        CommandAnswer copy = new CommandAnswer();
        copy.setFileTransfer(new NCopyFile("a.txt", "b.txt"));
        copy.toXAML(true);
        assertTrue(copy.getBinarySerialization(false).isEmpty());
    }

    @Test
    void fileDataBlockAndStatusBarGoThroughTheSamePath() throws Exception {
        CommandAnswer answer = new CommandAnswer();
        byte[] fileBytes = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        answer.setFileTransfer(new NFileDataBlock(fileBytes));
        NMainWindow window = answer.getMainWindow("main");
        window.statusBar = new NStatusBar(true, true, true, false, true, new String[] {"120 MB", "2 GB"}, "Server memory", true);

        // the block size is small, but a file data block goes out whole, once
        CommandAnswer client = sendToClient(answer, 4);

        NFileDataBlock block = (NFileDataBlock) client.fileTransfer;
        assertEquals(((NFileDataBlock) answer.fileTransfer).binaryID, block.binaryID);
        assertArrayEquals(fileBytes, block.data);
        assertEquals(0, ((NFileDataBlock) answer.fileTransfer).data.length, "the server's block is released once sent");

        NStatusBar statusBar = client.mainWindows.get(0).statusBar;
        assertTrue(statusBar.showConnection && statusBar.showProgress && statusBar.showMouseCoordinates);
        assertFalse(statusBar.showProgressViewButton);
        assertArrayEquals(new String[] {"120 MB", "2 GB"}, statusBar.serverMemory, "memory travels only as binary data");
        assertEquals("Server memory", statusBar.serverMemoryTooltip);
        assertTrue(statusBar.updateClientMemory);

        // an empty block or one for another id leaves the received data in place
        client.storeBinaryData(block.binaryID, new byte[0]);
        client.storeBinaryData(99, "x\u0000y\u0000z\u0000false".getBytes());
        assertArrayEquals(fileBytes, block.data);
        assertEquals("Server memory", statusBar.serverMemoryTooltip);
    }
}
