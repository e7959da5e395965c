/*
 * Tests two operations of LibraryTestSuites. getSuiteElement asks a CommandAnswerProvider for test
 * data naming an overview XML file, reads that file, keeps it in a static cache and returns the
 * Suite element with the requested name. writeLibraryTestFiles reads a library XML and writes
 * per-product run files under the output root. The providers built here record every query in
 * queries, so the number of queries shows when the cache answered instead. The output-root and
 * model-library system properties are saved before all tests and restored after them.
 */
package com.zentaria.communication.util;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.ndata.NException;
import com.zentaria.communication.ndata.NModelData;
import com.zentaria.communication.ndata.NTestData;
import com.zentaria.util.exceptions.FlException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

class LibraryTestSuitesTest {

   /**
    * JUnit supplies a new temporary directory for each test and deletes it afterwards.
    */
   @TempDir
   Path tmp;

   private static String oldOutputRoot;
   private static String oldModelLibrary;

   /** Each provider call records its query here. */
   private final List<String[]> queries = new ArrayList<>();

   @BeforeAll
   static void saveSettings() {
      oldOutputRoot = System.getProperty("zentaria.outputroot");
      oldModelLibrary = System.getProperty("zentaria.modellibrary");
   }

   @AfterAll
   static void restoreSettings() {
      restore("zentaria.outputroot", oldOutputRoot);
      restore("zentaria.modellibrary", oldModelLibrary);
   }

   private static void restore(String key, String value) {
      // A null saved value means the property was unset. System.setProperty would throw on a null
      // value, so the property is cleared instead.
      if (value == null) {
         System.clearProperty(key);
      } else {
         System.setProperty(key, value);
      }
   }

   /** The suite cache is static: a fresh category per test keeps the tests independent of order. */
   private static String freshCategory() {
      // The random UUID makes each category unique, so no cached overview from another test is
      // found.
      return "Cat" + UUID.randomUUID().toString().replace("-", "");
   }

   /** A provider answering every query with test data that points at the given file. */
   private LibraryTestSuites.CommandAnswerProvider pointingAt(Path overview) {
      return query -> {
         queries.add(query);
         NTestData data = new NTestData();
         // The model data carries only the overview's path, which getSuiteElement then reads as a
         // file.
         data.setModelData(new NModelData(overview.toString()));
         CommandAnswer answer = new CommandAnswer();
         answer.setTestData(data);
         return answer;
      };
   }

   private Path write(String name, String text) throws IOException {
      return Files.writeString(tmp.resolve(name), text);
   }

   @Test
   void findsSuiteInOverviewAndAsksProviderOncePerOverview() throws IOException {
      // The overview holds two suites, so the cache can be seen answering for a suite other than
      // the one first asked for.
      Path overview = write("overview.xml",
            "<ModelTests>\n  <Suite name=\"Solvers\" level=\"quick\"/>\n  <Suite name=\"Meshing\" level=\"full\"/>\n</ModelTests>\n");
      String cat = freshCategory();
      LibraryTestSuites.CommandAnswerProvider provider = pointingAt(overview);

      Element suite = LibraryTestSuites.getSuiteElement(cat, "Meshing", "6.2", "Basic", provider);
      assertEquals("Meshing", suite.getAttribute("name"));
      assertEquals("full", suite.getAttribute("level"));
      // The query is a flat array of name/value pairs, here category, suite, version and test type
      // in that order.
      assertArrayEquals(new String[] {"TestCategory", cat, "Suite", "Meshing", "CsVersion", "6.2", "TestType", "Basic"},
            queries.get(0));

      // Same category, version and variant: the cached overview answers, for any suite in it.
      assertEquals("Solvers", LibraryTestSuites.getSuiteElement(cat, "Solvers", "6.2", "Basic", provider).getAttribute("name"));
      assertEquals(1, queries.size());

      // "NONE" counts as no version: key is the category alone, a new query without CsVersion.
      assertNotNull(LibraryTestSuites.getSuiteElement(cat, "Solvers", "none", "Basic", provider));
      // Lowercase "none" is treated like "NONE", and the query then has no CsVersion pair.
      assertEquals(2, queries.size());
      assertArrayEquals(new String[] {"TestCategory", cat, "Suite", "Solvers", "TestType", "Basic"}, queries.get(1));
      // A null version with a variant asks for it to be derived; the key is still the category.
      assertNotNull(LibraryTestSuites.getSuiteElement(cat, "Solvers", null, "Other", provider));
      // No new query is made: the overview cached by the previous call under the category alone
      // answers this call.
      assertEquals(2, queries.size());
      // A ModelPresentations variant has its own overview.
      assertNotNull(LibraryTestSuites.getSuiteElement(cat, "Solvers", null, "XModelPresentations", provider));
      assertEquals(3, queries.size());
      // The derived request adds an IsDerived pair and, with no version given, no CsVersion pair.
      assertArrayEquals(new String[] {"TestCategory", cat, "Suite", "Solvers", "TestType", "XModelPresentations",
            "IsDerived", "true"}, queries.get(2));
   }

   @Test
   void missingSuiteUnreadableOverviewAndErrorAnswers() throws IOException {
      Path overview = write("overview.xml", "<ModelTests><Suite name=\"Solvers\"/></ModelTests>");
      String cat = freshCategory();
      IllegalArgumentException missing = assertThrows(IllegalArgumentException.class,
            () -> LibraryTestSuites.getSuiteElement(cat, "Nope", null, null, pointingAt(overview)));
      // The message quotes the missing suite name exactly.
      assertEquals("No library test suite with name 'Nope' found.", missing.getMessage());

      // An overview with no children gives null, not an exception.
      Path empty = write("empty.xml", "<ModelTests/>");
      assertNull(LibraryTestSuites.getSuiteElement(freshCategory(), "Solvers", null, null, pointingAt(empty)));

      // An unreadable overview gives null and is not cached: the next call asks again.
      queries.clear();
      String unreadCat = freshCategory();
      // The file is cut off inside an attribute, so it cannot be parsed as XML.
      Path broken = write("broken.xml", "<ModelTests><Suite name=");
      assertNull(LibraryTestSuites.getSuiteElement(unreadCat, "Solvers", null, null, pointingAt(broken)));
      assertEquals(1, queries.size());
      // The same category now reaches a readable overview. The second query shows the earlier
      // failure left nothing in the cache.
      assertEquals("Solvers",
            LibraryTestSuites.getSuiteElement(unreadCat, "Solvers", null, null, pointingAt(overview)).getAttribute("name"));
      assertEquals(2, queries.size());

      // An answer carrying an exception: FlException with that exception's message.
      CommandAnswer failed = new CommandAnswer();
      failed.setException(new NException(new IllegalStateException("overview gone"), false));
      FlException error = assertThrows(FlException.class,
            () -> LibraryTestSuites.getSuiteElement(freshCategory(), "Solvers", "6.2", null, q -> failed));
      // The FlException message is the original exception's class name, a colon and its message.
      assertEquals("java.lang.IllegalStateException: overview gone", error.getMessage());

      // An answer with neither test data nor exception.
      FlException unknown = assertThrows(FlException.class,
            () -> LibraryTestSuites.getSuiteElement(freshCategory(), "Solvers", null, null, q -> new CommandAnswer()));
      // The message of an answer with neither part starts with #.
      assertEquals("#Unknown error when fetching test data", unknown.getMessage());
   }

   @Test
   void writesRunFilesPerProductForTestModelsOnly() throws IOException {
      Path output = tmp.resolve("out");
      Path library = Files.createDirectories(tmp.resolve("library"));
      // These properties stay set until the restore after all tests, so the two runs below share
      // them.
      System.setProperty("zentaria.outputroot", output.toString());
      System.setProperty("zentaria.modellibrary", library.toString());
      // Every model file exists in the library except "missing", and excluded.txt lists excl.mph.
      for (String model : new String[] {"box", "pipe", "excl", "box_results", "demo", "other"}) {
         Files.writeString(library.resolve(model + ".mph"), "model");
      }
      Files.writeString(library.resolve("excluded.txt"), "excl.mph\n");

      // No document: nothing is written.
      LibraryTestSuites.writeLibraryTestFiles(tmp.resolve("none.xml").toString(), "models");
      assertFalse(Files.exists(output));

      // Only box from acdc and pipe from heat end up in the run files checked below. The other
      // suite's plugin, the missing file, the excluded model, box_results, the DemoModels category
      // and the later "late" product give no entries or files.
      Path libraryXml = write("library.xml", String.join("\n",
            "<ModelTests>",
            "  <Suite plugin=\"com.zentaria.testother\" description=\"X\">",
            "    <Product tag=\"acdc\"><Category name=\"Geom\"><Test name=\"other\" level=\"quick\"/></Category></Product>",
            "  </Suite>",
            "  <Suite plugin=\"com.zentaria.testmodels\" description=\"R\">",
            "    <Product tag=\"acdc\">",
            "      <Category name=\"Geom\">",
            "        <Test name=\"box\" level=\"quick\"/>",
            "        <Test name=\"missing\" level=\"quick\"/>",
            "        <Test name=\"excl\" level=\"quick\"/>",
            "        <Test name=\"box_results\" level=\"quick\"/>",
            "      </Category>",
            "      <Category name=\"DemoModels\"><Test name=\"demo\" level=\"quick\"/></Category>",
            "    </Product>",
            "    <Product tag=\"heat\">",
            "      <Category name=\"Flow\"><Test name=\"pipe\" level=\"normal\"/></Category>",
            "    </Product>",
            "    <Product tag=\"cad\">",
            "      <Category name=\"Geom\"><Test name=\"excl\" level=\"quick\"/></Category>",
            "    </Product>",
            "  </Suite>",
            "  <Suite plugin=\"com.zentaria.testmodels\" description=\"Late\">",
            "    <Product tag=\"late\"><Category name=\"Geom\"><Test name=\"box\" level=\"quick\"/></Category></Product>",
            "  </Suite>",
            "</ModelTests>", ""));
      Path dir = output.resolve("librarytestfiles");
      // A product without test models leaves an existing file of its own untouched.
      Files.createDirectories(dir);
      // A file of product cad, whose only test is excluded, exists before the run so that keeping
      // it can be checked.
      Files.writeString(dir.resolve("tests_models_cad.txt"), "old\n");

      LibraryTestSuites.writeLibraryTestFiles(libraryXml.toString(), "models");

      // The run line puts the suite's level in -Dcs.level and lists each test as Category.name
      // followed by $.
      assertEquals("-Dcs.level=quick -Dcs.tsingletest=true -Dcs.tsavesolutiontime=true acdc.SuiteModelsAcDc Geom.box$\n",
            Files.readString(dir.resolve("tests_models_acdc.txt")));
      // The upto and exclusive files both list plugin.product.Category.test, the suite description
      // R and the level in upper case, with an empty REMOVED section.
      assertEquals("ADDED:\ncom.zentaria.testmodels.acdc.Geom.box#%#R#$#QUICK$_upto\nREMOVED:\n\n",
            Files.readString(dir.resolve("tests_models_acdc_upto.txt")));
      assertEquals("ADDED:\ncom.zentaria.testmodels.acdc.Geom.box#%#R#$#QUICK$_exclusive\nREMOVED:\n\n",
            Files.readString(dir.resolve("tests_models_acdc_exclusive.txt")));
      // A product with no fixed suite name gets one from "version product".
      assertEquals("-Dcs.level=normal -Dcs.tsingletest=true -Dcs.tsavesolutiontime=true heat.SuiteModelsHeat Flow.pipe$\n",
            Files.readString(dir.resolve("tests_models_heat.txt")));
      assertEquals("ADDED:\ncom.zentaria.testmodels.heat.Flow.pipe#%#R#$#NORMAL$_upto\nREMOVED:\n\n",
            Files.readString(dir.resolve("tests_models_heat_upto.txt")));
      // The cad file keeps its old content because the run wrote no file for cad.
      assertEquals("old\n", Files.readString(dir.resolve("tests_models_cad.txt")));
      // Files.list holds the directory open until closed, so it is read in try-with-resources. The
      // sorted names show exactly seven files: three each for acdc and heat, and the untouched cad
      // file.
      try (var files = Files.list(dir)) {
         assertEquals(List.of("tests_models_acdc.txt", "tests_models_acdc_exclusive.txt", "tests_models_acdc_upto.txt",
               "tests_models_cad.txt", "tests_models_heat.txt", "tests_models_heat_exclusive.txt",
               "tests_models_heat_upto.txt"),
               files.map(p -> p.getFileName().toString()).sorted().toList());
      }
   }
}
