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

    @Test
    void attachmentsAreSentInBlocksAndRebuiltOnTheClient() throws Exception {
        CommandAnswer answer = new CommandAnswer();
        byte[] fileBytes = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        answer.setFileTransfer(new NFileDataBlock(fileBytes));
        answer.setAPIReturnValue(new NAPIReturnValue(new byte[] {1, 2, 3, 4, 5, 6, 7}));
        NMainWindow window = answer.getMainWindow("main");
        window.statusBar = new NStatusBar(true, true, true, false, true, new String[] {"120 MB", "2 GB"}, "Server memory", true);
        window.addWidgetBinaryData(new NWidgetBinaryData(5, ByteBuffer.wrap(new byte[] {9, 8, 7, 6})));

        String xaml = answer.toXAML(true);
        List<BinaryAttachment> attachments = answer.getBinarySerialization(false);
        BinaryAttachment api = attachments.get(1);
        assertTrue(xaml.contains("<c:NAPIReturnValue BinaryID=\"" + api.getId() + "\"/>"), xaml);

        // The client reads the XAML, then gets every block of every attachment and offers each to all
        // its holders; each keeps only the blocks for its own id.
        CommandAnswer client = CommandAnswerXmlReader.readCommandAnswer(new StringReader(xaml));
        List<Integer> blockSizes = new ArrayList<>();
        for (BinaryAttachment attachment : attachments) {
            for (byte[] block = attachment.a(3); block.length > 0; block = attachment.a(3)) {
                blockSizes.add(block.length);
                client.storeBinaryData(attachment.getId(), block);
            }
        }
        // The file data block (9 bytes) and the status bar (30) go out whole, once;
        // the API value (7) and the widget data (4) in blocks of at most 3.
        assertEquals(List.of(9, 3, 3, 1, 30, 3, 1), blockSizes);
        assertEquals(0, ((NFileDataBlock) answer.fileTransfer).data.length, "the server's block is released once sent");

        // an empty block leaves the received data in place
        NFileDataBlock block = (NFileDataBlock) client.fileTransfer;
        client.storeBinaryData(block.binaryID, new byte[0]);
        client.storeBinaryData(api.getId(), new byte[0]);
        assertArrayEquals(fileBytes, block.data);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7}, client.aPIReturnValue.value.array());
        assertArrayEquals(new byte[] {9, 8, 7, 6}, client.mainWindows.get(0).widgetBinaryData.get(0).value.array());

        NStatusBar statusBar = client.mainWindows.get(0).statusBar;
        assertTrue(statusBar.showConnection && statusBar.showProgress && statusBar.showMouseCoordinates);
        assertFalse(statusBar.showProgressViewButton);
        assertArrayEquals(new String[] {"120 MB", "2 GB"}, statusBar.serverMemory, "memory travels only as binary data");
        assertEquals("Server memory", statusBar.serverMemoryTooltip);
        assertTrue(statusBar.updateClientMemory);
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
}
