/*
 * Serves two tasks around library test XML. getSuiteElement asks a caller-supplied
 * CommandAnswerProvider for test data naming an overview XML file. It keeps that file's root
 * element in a static cache and returns the Suite child with the requested name.
 * writeLibraryTestFiles reads a library XML, selects the Suite for a given version and writes
 * per-product text files of run lines and added-test lists.
 */
package com.zentaria.communication.util;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.ndata.NTestData;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.classes.FlStringList;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.library.LibraryResourceUtil;
import com.zentaria.util.logger.FlLogger;
import com.zentaria.util.methods.FlStringUtil;
import com.zentaria.util.methods.XmlUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Library test suite XML utility.
 */
public class LibraryTestSuites {

   /**
    * Maps the key built in getSuiteElement to a parsed root element. Entries are added but never
    * removed, and the map is shared by all callers.
    */
   private static HashMap<String, Element> suiteCache = new HashMap<String, Element>();

   public static Element getSuiteElement(String testCategory, String suiteName, String csVer, String variant,
         CommandAnswerProvider caProvider) throws IllegalArgumentException {
      // "NONE" in any letter case counts as no version. The version is derived only when csVer is
      // null and a variant is given.
      final boolean hasCsVer = (csVer != null && !"NONE".equalsIgnoreCase(csVer));
      final boolean deriveCsVer = csVer == null && variant != null;
      // Setup query
      String [] querySpec = buildSuiteQuery(testCategory, suiteName, csVer, variant, hasCsVer, deriveCsVer);

      // Get test data
      String cacheKey;
      // Example: category "A", csVer "5" and variant "B" give key "A#5#B". Without a version, a
      // variant ending in "ModelPresentations" gives "A#<variant>". All other variants share the
      // key "A", so they reuse one cached root.
      if (hasCsVer) {
         cacheKey = testCategory+'#'+csVer+'#'+variant;
      }
      else {
         if (variant != null && variant.endsWith("ModelPresentations")) {
            cacheKey = testCategory+'#'+variant;
         }
         else {
            cacheKey = testCategory;
         }
      }
      
      Element rootElem = suiteCache.get(cacheKey);
      if (rootElem == null) {
         // The provider is called only on a cache miss. getTestData throws FlException if the
         // answer has no test data.
         NTestData testData = getTestData(caProvider.getCommandAnswer(querySpec));
         String xmlFilePath = testData.modelData.stringValue;

         // Fetch the 'ModelTests' element, i.e. the test suite overview XML file
         Document doc = XmlUtil.readDocumentFromUri(new File(xmlFilePath).toURI().toString());
         // A failed read is not cached, so the next call asks the provider again.
         if (doc == null) {
            FlLogger.warning("Failed to retrieve library test XML data for '"+suiteName+"'.");
            return null;
         }
         rootElem = doc.getDocumentElement();
         suiteCache.put(cacheKey, rootElem);
      }
      
      // Fetch the requested suite by attribute name 
      String actualSuiteName = deriveCsVer ? variant : suiteName;
      // A root with no children returns null, but a root whose children include no matching Suite
      // throws.
      if (!rootElem.hasChildNodes()) {
         FlLogger.info("No library test suite with name '" + actualSuiteName + "' found.");
         return null;
      }
 
      Element[] suites = XmlUtil.findChildElements(rootElem, "Suite", new String[0]);
      for (Element currentSuite : suites) {
         if (suiteName.equals(currentSuite.getAttribute("name"))) {
            return currentSuite;
         }
      }
      throw new IllegalArgumentException("No library test suite with name '" + actualSuiteName + "' found.");
   }

   /**
    * Fetches test data using a command answer.
    *
    * @param ans
    *            command answer to use for fetching test data
    * @return The test data, only if not errors are present in the command answer.
    */
   private static NTestData getTestData(CommandAnswer ans) {
      // The answer's exception message is reused when present; otherwise a generic message is
      // thrown.
      if (ans.testData == null) {
         if (ans.exception != null) {
            throw new FlException(ans.exception.getMessage());
         }
         throw new FlException("#Unknown error when fetching test data");
      }
      return ans.testData;
   }


   /**
    * Makes a library test suite query based on the given arguments. The CS version part is only
    * added if given.
    *
    * @param testCategory
    *           category argument to add
    * @param suiteName
    *           suite name to add
    * @param csVer
    *           CS version argument to add
    * @param variant
    *           test type variant argument to add
    * @param hasCsVer
    *           the CS version provided (other than null)
    * @param deriveCsVer
    *           derive the CS version from variant
    * @return the library test suite query as a string array
    */
   private static String [] buildSuiteQuery(String testCategory, String suiteName, String csVer, String variant,
         boolean hasCsVer,
         boolean deriveCsVer) {
      // Each entry is a key/value pair in a fixed order. For example, no version, variant "B" and
      // deriveCsVer true give TestCategory, Suite, TestType=B and IsDerived=true.
      FlStringList querySpec = new FlStringList(6);
      querySpec.add(new String[] {"TestCategory", testCategory});
      querySpec.add(new String[] {"Suite", suiteName});

      if (hasCsVer) {
         querySpec.add(new String[] {"CsVersion", csVer});
      }

      if (variant != null) {
         querySpec.add(new String[] {"TestType", variant});
      }

      if (deriveCsVer) {
         querySpec.add(new String[] {"IsDerived", "true"});
      }

      return querySpec.toArray();
   }
   
   public static void writeLibraryTestFiles(String libraryXmlPath, String version) {
      Document ltDocument = XmlUtil.readDocument(new File(libraryXmlPath));
      final String newline = "\n";
      // The empty suffix selects the run-line file. "_upto" and "_exclusive" produce list files
      // whose entries end in that suffix.
      String[] variants = new String[] { "", "_upto", "_exclusive" };
      try {
         if (ltDocument == null) {
            return;
         }
         String suiteName = "com.zentaria.test" + version;
         String xPathExpression = "/ModelTests/Suite[@plugin='" + suiteName + "']";
         // Only the first Suite whose plugin is "com.zentaria.test" + version is used.
         Element[] tsuites = XmlUtil.evaluateXPath(ltDocument, xPathExpression);
         if (tsuites.length <= 0) {
            return;
         }
         final Element release = tsuites[0];
         final String releaseDesc = release.getAttribute("description");

         for (Element productElement : XmlUtil.getChildElements(release, "Product")) {
            String productName = productElement.getAttribute("tag");
            // All products write to this one directory. createDirectories succeeds when it already
            // exists.
            Path parentDirectory = Paths.get(SystemUtil.getOutputRootDir("librarytestfiles"));
            try {
               Files.createDirectories(parentDirectory);
               final List<String> added = new ArrayList<String>();
               final List<String> runLines = new ArrayList<String>();
               for (Element category : XmlUtil.getChildElements(productElement, "Category")) {
                  String categoryName = category.getAttribute("name");
                  // Categories whose names contain either text are skipped entirely.
                  if (categoryName.contains("EmbeddedApp") || categoryName.contains("DemoModels")) {
                     continue;
                  }
                  for (Element test : XmlUtil.getChildElements(category, "Test")) {
                     String testName = test.getAttribute("name");
                     if (isTestModel(testName)) {
                        final String level = test.getAttribute("level");
                        // For product "mph", category "Geom", test "box", description "R" and
                        // level "quick", this gives "com.zentaria.testX.mph.Geom.box#%#R#$#QUICK$"
                        // with version X. The variant suffix is appended when the line is written.
                        added.add(suiteName + '.' + productName + '.' + categoryName + '.' + testName + "#%#" + releaseDesc
                              + "#$#" + level.toUpperCase(Locale.ENGLISH) +'$');
                        
                        // Example: level "quick", product "mph", version "commonmodels", category
                        // "Geom" and test "box" give "-Dcs.level=quick -Dcs.tsingletest=true
                        // -Dcs.tsavesolutiontime=true mph.SuiteCommonModelsMesh Geom.box$".
                        runLines.add("-Dcs.level=" + level + ' ' + 
                                    "-Dcs.tsingletest=true -Dcs.tsavesolutiontime=true " + productName+'.' + getSuiteName(version, productName) + ' ' +
                                    categoryName + '.' + testName + '$');
                     }
                  }

               }
               for(String currentVariant : variants) {
                  String prefix = "";
                  boolean runLineVariant = "".equals(currentVariant);
                  // && binds tighter than ||, so the run-line file is skipped when there are no
                  // run lines, and the list files are skipped when there are no added entries.
                  // Both lists grow together, so they are empty together.
                  if (runLineVariant && runLines.isEmpty() || !runLineVariant && added.isEmpty()) {
                     continue;
                  }
                  
                  final Path targetFile = parentDirectory
                        .resolve("tests_" + version + '_' + productName + currentVariant + ".txt");
                  try (final BufferedWriter writer = Files.newBufferedWriter(targetFile)) {
                     if (runLineVariant) {
                        for (final String currentLine : runLines) {
                           writer.write(prefix + currentLine);
                           writer.append(newline);
                        }
                     }
                     else {
                        // The list layout is an "ADDED:" header, one entry per line with the
                        // suffix appended (for example "...QUICK$_upto"), then an empty "REMOVED:"
                        // section and a blank line.
                        prefix = "ADDED:";
                        writer.write(prefix);
                        writer.append(newline);
                        for (final String currentLine : added) {
                           writer.write(currentLine + currentVariant);
                           writer.append(newline);
                        }
                        prefix = "REMOVED:";
                        writer.write(prefix);
                        writer.append(newline);
                        
                        writer.append(newline);
                     }
                     writer.flush();
                  } catch (IOException e){
                     // A failed file is only logged, so the other variants and products are still
                     // written.
                     FlLogger.error("Failed to write library test file '"+targetFile.toString()+"'.", new Object[] {e});
                  }
               }
            } catch (IOException exception) {
               FlLogger.error("Failed to write library test files to directory '"+parentDirectory.toString()+"'.", new Object[] {exception});
            }
         }

      } catch (Throwable t) {
        throw t;
      }
   }

   /**
    * The version/product pairs listed in the switches map to fixed suite names. Unmatched pairs
    * fall back to "Suite" plus FlStringUtil.descriptionToType of "version product".
    */
   private static String getSuiteName(final String version, final String productName) {
      switch (version) {
      case "commonmodels":
         switch (productName) {
         case "mph":
            return "SuiteCommonModelsMesh";
         case "cad":
            return "SuiteCommonModelsCAD";
         case "ecad":
            return "SuiteCommonModelsECAD";
         }
      case "livelinkmodels":
         switch (productName) {
         case "llmatlab":
            return "SuiteLiveLinkModelsMli";
         case "llcreop":
            return "SuiteLiveLinkModelsCreoP";
         case "llexcel":
            return "SuiteLiveLinkModelsExcel";
         case "llrevit":
            return "SuiteLiveLinkModelsRevit";
         case "llsimulink":
            return "SuiteLiveLinkModelsSimulink";
         case "llsw":
            return "SuiteLiveLinkModelsSolidWorks";
         case "llinventor":
            return "SuiteLiveLinkModelsInventor";
         case "llac":
            return "SuiteLiveLinkModelsAutoCAD";
         case "llse":
            return "SuiteLiveLinkModelsSolidEdge";
         }
      case "models":
         switch (productName) {
         case "acdc":
            return "SuiteModelsAcDc";
         case "mbd":
            return "SuiteModelsMBD";
         }
      }
      return "Suite" + FlStringUtil.descriptionToType(version + ' ' + productName);
   }

   /**
    * A name counts as a test model when "<name>.mph" is an available library resource, is not
    * excluded, and the name lacks the suffixes "_embedded", "_results" and "_legacy".
    */
   private static boolean isTestModel(String modelName) {
      String fileName = modelName + ".mph";
      return LibraryResourceUtil.hasResource(fileName) && !LibraryResourceUtil.isExcluded(fileName)
            && !modelName.endsWith("_embedded") && !modelName.endsWith("_results") && !modelName.endsWith("_legacy");
   }

   /**
    * Supplies the answer for a query built by buildSuiteQuery; getSuiteElement calls it only when
    * the cache has no entry.
    */
   public static interface CommandAnswerProvider {
      public CommandAnswer getCommandAnswer(String[] querySpec);
   }
}
